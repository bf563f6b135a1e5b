/*
 * Base RecyclerView adapter that inflates each row's binding by reflection from the subclass's
 * second type argument, then passes the binding, item and position to setDataView. Bindings are
 * collected as rows are bound, so events arriving through eventData reach the overridable
 * eventDataFlushed together with the data list. Clicks go through sendOnClick to the optional
 * listener.
 */
package cn.torretia.newmymvpkotlin.baseadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

import java.lang.reflect.ParameterizedType

abstract class BaseAdapter<D, V : ViewBinding>(
    private val dataList: List<D>,
    private val itemDataOnClick: ItemDataOnClick<D>?
) :
    RecyclerView.Adapter<BaseViewHolder<V>>(), EventBusInterface {
    private lateinit var binding: V
    private val bindingList:MutableList<V> = mutableListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<V> {
        // Inflate the subclass's binding type V through its static inflate(LayoutInflater)
        val type = javaClass.genericSuperclass
        val inflater = LayoutInflater.from(parent.context)
        // Index 1 is V. This works only when the concrete subclass extends BaseAdapter directly
        // with real type arguments; otherwise the cast to ParameterizedType or to Class fails.
        val vClass = ((type as ParameterizedType).actualTypeArguments[1] as Class<*>)
        val method = vClass.getMethod("inflate", LayoutInflater::class.java)
        this.binding = method.invoke(null, inflater) as V
        return BaseViewHolder<V>(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<V>, position: Int) {
        // View types are unique per position and holders are not recycled, so each row keeps its
        // own inflated binding, the holder's.
        holder.setIsRecyclable(false)
        bindingList.add(holder.binding)
        setDataView(holder.binding, dataList[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so 5 items give 5 types and no holder is shared
        // between positions.
        return position
    }

    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        eventDataFlushed(data, postName, sendName, eventNumber, bindingList, dataList)
    }

    open  fun eventDataFlushed(
        data: Any,
        postName: String,
        sendName: String,
        eventNumber: Int,
        bindingList:List<V>,
        dataList:List<D>
    ){

    }


    /**
     * Does nothing when no listener was given.
     */
    fun sendOnClick(view: View, position: Int, data: D) {
        itemDataOnClick?.itemChoose(view, position, data)
    }


    abstract fun setDataView(binding: V, data: D, position: Int)
}
