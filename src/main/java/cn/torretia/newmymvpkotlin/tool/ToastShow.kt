/*
 * Top-level helpers that show a long toast on the application context, either for a given message
 * or for any receiver's toString() text.
 */
package cn.torretia.newmymvpkotlin.tool

import android.widget.Toast
import cn.torretia.newmymvpkotlin.base.AppClient

fun Any.showToast(){
    Toast.makeText(AppClient.appContext,this.toString(),Toast.LENGTH_LONG).show()
}

fun showToast(message:String){
    Toast.makeText(AppClient.appContext,message,Toast.LENGTH_LONG).show()
}

fun Any.showLog(logLocation:String=""){

}

fun showLog(message:String,logLocation:String=""){

}
