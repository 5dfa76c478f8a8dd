package dralalio.launcher.settings

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for storage work. */
fun Dispatchers.lMZsoL1Od45zQy0moGtxwW(): CoroutineDispatcher = IO
