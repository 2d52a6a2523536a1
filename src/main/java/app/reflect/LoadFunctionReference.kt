/*
 * Exposes a two-argument function reference, reported as loadFunction with the shown
 * ProtoBuf-to-descriptor signature, that forwards both arguments to p1.e.
 */
package app.reflect

import Cc.y_2
import Uc.s_2
import kotlin.jvm.internal.FunctionReferenceImpl

object LoadFunctionReference : FunctionReferenceImpl(
  2,
  s_2::class.java,
  "loadFunction",
  "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
  0
), (s_2, y_2) -> Any? {

  override fun invoke(p1: s_2, p2: y_2) =
    p1.e(p2)
}
