/*
 * Builds a reflected function object for a lambda or function class from its Kotlin @Metadata
 * annotation. The data1 strings are decoded into bytes, and one stream yields a name resolver and
 * then the function message. That message, the resolver, a type table and the metadata version are
 * handed to G0_2.f together with LoadFunctionReference. The resulting descriptor is wrapped in
 * L_2.
 */
package app.reflect

import Cc.y_2
import Gc.h
import Hb.e_2
import Ic.f_2
import bc.g_2
import ec.G0_2
import ec.L_2
import java.io.ByteArrayInputStream
import kotlin.Metadata
import kotlin.reflect.jvm.internal.impl.descriptors.impl.O_2
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

fun <R> e_2<*>.reflect(): g_2<R>?
{
  val haveFunctionReference = this.javaClass.getAnnotation(Metadata::class.java) ?: return null
  val functionDataDescriptorArray: Array<String>? = haveFunctionReference.data1
  // A missing or empty data1 array returns null, just as a missing annotation does.
  val functionNameAndSignature = functionDataDescriptorArray?.ifEmpty { null } ?: return null
  val strings: Array<String> = haveFunctionReference.data2
  val bytes = Gc.a_2.a(functionNameAndSignature)

  val arg = ByteArrayInputStream(bytes)

  // h.g and the parser below both read from arg, so h.g must run first.
  val nameResolver = h.g(arg, strings)

  val protobuf = y_2.p0
  val extensionRegister = h.a

  val codedInputStream = f_2(arg)
  val protoFunctionBufLiteBuilder =
    (protobuf.a(codedInputStream, extensionRegister) as Ic.b_2)
  try
  {
    // If this throws, the partly parsed message is attached to the exception before it is
    // rethrown.
    codedInputStream.a(0)
  }
  catch (e: InvalidProtocolBufferException)
  {
    e.a = protoFunctionBufLiteBuilder
    throw e
  }

  // A message missing required fields is reported as InvalidProtocolBufferException carrying that
  // message, the same as a parse failure.
  if (!protoFunctionBufLiteBuilder.isInitialized())
  {
    val uninitializedMessageException = UninitializedMessageException()
    val message = uninitializedMessageException.message
    val invalidProtocolBufferException =
      InvalidProtocolBufferException(message)
    invalidProtocolBufferException.a = protoFunctionBufLiteBuilder
    throw invalidProtocolBufferException
  }
  val proto = protoFunctionBufLiteBuilder as y_2

  val typeTable = Ec.g_2(proto.j0)

  // The flag tests bit value 8 of extraInt: extraInt 10 gives 10 and 8 = 8, so true, while
  // extraInt 2 gives false.
  val simpleFunctionDescriptor = G0_2.f(
    this.javaClass,
    proto,
    nameResolver,
    typeTable,
    Gc.f_2(haveFunctionReference.extraInt and 8 != 0, haveFunctionReference.metadataVersion),
    LoadFunctionReference
  ) as O_2
  @Suppress("UNCHECKED_CAST")
  return L_2(ec.d_2.b, simpleFunctionDescriptor) as g_2<R>
}
