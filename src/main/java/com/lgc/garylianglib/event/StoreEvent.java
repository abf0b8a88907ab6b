package com.lgc.garylianglib.event;

/**
 * Base of the event classes that hold an area's action keys.
 */
public class StoreEvent {
}
