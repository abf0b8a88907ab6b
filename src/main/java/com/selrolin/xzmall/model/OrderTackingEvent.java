/*
 * Store event subclass declaring one action key equal to its name.
 */
package com.selrolin.xzmall.model;

import com.lgc.garylianglib.event.StoreEvent;

public class OrderTackingEvent extends StoreEvent {
    public static final String GET_ORDER_LOGIST_SUCCESS = "GET_ORDER_LOGIST_SUCCESS";
}
