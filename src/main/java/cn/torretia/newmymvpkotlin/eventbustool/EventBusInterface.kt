package cn.torretia.newmymvpkotlin.eventbustool

/**
 * EventBus matches postName against the implementing class's full name.
 */
interface EventBusInterface {
    /**
     * @param data 数据本身
     * @param postName 注册原类名
     * @param sendName 发送者的类名
     * @param eventNumber 注册编号
     */
    fun eventData(
        data: Any,
        postName: String,
        sendName: String,
        eventNumber: Int
    )

}
