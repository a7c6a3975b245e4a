package app.coroutines

import store.StateSource

/**
 * Top-level helper that updates the [Settings] of this source: [block] edits
 * a mutable copy of the current value, and that copy becomes the new value.
 *
 * Path: app.coroutines.CollectHelpers
 */
suspend fun StateSource<Settings>.collectWith(
    block: suspend (MutableSettings) -> Unit,
): Settings {
    return this.collect { settings ->
        val mutable = settings.toMutableSettings()
        block(mutable)    // your edits
        // Return the edited mutable value, so the changes block made become the new value.
        mutable
    }
}
