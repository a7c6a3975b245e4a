package app.coroutines

import store.StateSource

/**
 * A [StateSource] of [Settings] that forwards to [delegate] and seals
 * every value produced by an update before the delegate keeps it.
 *
 * Path: app.coroutines.DelegatingFlow
 */
class DelegatingFlow(
    private val delegate: StateSource<Settings>,
) : StateSource<Settings> {
    override fun getSource() = delegate.getSource()

    /**
     * The block's result is cast to MutableSettings and sealed before the delegate receives it;
     * any other Settings type throws ClassCastException.
     */
    override suspend fun collect(block: suspend (state: Settings) -> Settings): Settings {
        return delegate.collect { state ->
            val updated = block(state)
            // the updated value is always mutable here; seal it before handing it back
            (updated as MutableSettings).seal()
            updated
        }
    }
}
