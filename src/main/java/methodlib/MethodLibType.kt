package methodlib

/** The formula library's kind of instrument a raw value comes from (see MeasureType.getMethodLibType). */
enum class MethodLibType { densitymeter, zalveza, phmeter }
