/*
 * Checks that BasePresenter passes startGetData's arguments to its model in a map keyed by
 * position, "0", "1" and so on, that the model's postSuccessful result reaches the view, and that
 * results posted after onDestroy are dropped. A plain Application is used for the test.
 */
package cn.torretia.newmymvpkotlin.presenter

import android.app.Activity
import android.app.Application
import cn.torretia.newmymvpkotlin.contract.BaseContract
import cn.torretia.newmymvpkotlin.model.BaseModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasePresenterTest {
    class EchoModel : BaseModel<String>() {
        override fun getData(map: HashMap<String, Any>) {
            // With "text" and 7L this produces text|7|2, the last part being the number of
            // arguments.
            postSuccessful("${map["0"]}|${map["1"]}|${map.size}")
        }
    }

    class EchoPresenter : BasePresenter<String>() {
        override fun getBaseModel(): Any = EchoModel()
    }

    @Test
    fun argumentsReachTheModelByPositionAndTheResultReachesTheView() {
        val received = mutableListOf<String>()
        val view = object : BaseContract.View<String> {
            override fun getSuccessful(data: String) { received.add(data) }
            override fun getMessage(message: String) { received.add("message $message") }
        }
        val presenter = EchoPresenter()
        presenter.setData(view, Robolectric.buildActivity(Activity::class.java).get())
        presenter.startGetData("text", 7L)
        assertEquals(listOf("text|7|2"), received)
        // after the screen is destroyed, late results are dropped
        presenter.onDestroy()
        // Posting through the model directly stands for a request that answers after the screen is
        // gone.
        presenter.model.postSuccessful("late")
        assertEquals(1, received.size)
    }
}
