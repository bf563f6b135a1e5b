/*
 * Fragment whose setup only creates a WebViewTool and requests HTML advert data; it sets up no
 * views and keeps no state.
 */
package cn.torretia.newmymvpkotlin.fragment

import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.databinding.FragmentTabh5Binding
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class HtmlFragment : BaseFragment<FragmentTabh5Binding>() {
    override fun initData() {
        WebViewTool()
        AdvertDataType.getHtmlAdvertData()
    }
}
