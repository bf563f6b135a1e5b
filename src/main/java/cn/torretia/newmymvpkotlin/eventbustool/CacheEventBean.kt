/*
 * Holds one queued delivery: the receiver, its payload and naming details.
 */
package cn.torretia.newmymvpkotlin.eventbustool

data class  CacheEventBean(
    var eventBusInterface: EventBusInterface,
    var data: Any,
    var postName: String,
    var sendName: String,
    var eventNumber: Int,
    var promptly: Boolean
)
