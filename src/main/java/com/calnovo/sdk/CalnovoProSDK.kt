/*
 * Groups the SDK's five facades (auth, content, engine, preferences and reader) behind one object.
 */
package com.calnovo.sdk

/**
 * The SDK's entry points, one per area.
 */
public interface CalnovoProSDK {
    public val auth: CalnovoProAuth
    public val content: CalnovoProContent
    public val engine: CalnovoProEngine
    public val preferences: CalnovoProPreferences
    public val reader: CalnovoProReader
}
