/*
 * Delivers payloads to registered receivers whose runtime class name equals postName. postData
 * either calls a matching receiver at once or, by default, queues a CacheEventBean for it.
 * setReceptionDesk later delivers and drops the queued events for a name. unregisterClass removes
 * the receiver together with its pending events.
 */
package cn.torretia.newmymvpkotlin.eventbustool

object EventBus {

    private val dataList = ArrayList<EventBusInterface>()
    private val cacheList = ArrayList<CacheEventBean>()

    fun registerClass(postInterface: EventBusInterface) {
        dataList.add(postInterface);
    }

    fun unregisterClass(postInterface: EventBusInterface) {
        dataList.remove(postInterface);
        // Iterates a copy because entries are removed inside the loop.
        for (event in cacheList.toList()) {
            if (event.eventBusInterface == postInterface) {
                cacheList.remove(event);
            }
        }
    }

    fun setReceptionDesk(name: String) {
        for (event in cacheList.toList()) {
            if (name == event.postName) {
                event.eventBusInterface.eventData(
                    event.data,
                    event.postName,
                    event.sendName,
                    event.eventNumber
                );
                cacheList.remove(event);
            }
        }
    }

    fun postData(
        data: Any,
        postName: String,
        promptly: Boolean=false,
        sendName: String="",
        eventNumber: Int=0
    ) {
        // Each matching registered instance gets its own delivery or queued entry. If nothing
        // matches, the data is dropped.
        for (ebi in dataList) {
            if (ebi.javaClass.name == postName) {
                if (promptly) {
                    ebi.eventData(data, postName, sendName, eventNumber);
                } else {
                    cacheList.add(
                        CacheEventBean(
                            ebi,
                            data,
                            postName,
                            sendName,
                            eventNumber,
                            false,
                        )
                    )
                }
            }
        }
    }


}
