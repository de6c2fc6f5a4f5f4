package belvenia

/**
 * One blink's timing: the torch stays on for onMillis, then off for offMillis.
 */
class FlashTiming(val onMillis: Long, val offMillis: Long)
