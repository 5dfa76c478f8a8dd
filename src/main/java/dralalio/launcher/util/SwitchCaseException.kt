package dralalio.launcher.util

/** Thrown for a value that no case of a switch handles. */
class SwitchCaseException(value: Any?) : RuntimeException("No case for $value")
