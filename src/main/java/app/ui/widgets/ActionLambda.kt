/*
 * Packs eight unrelated one-argument callbacks into one Function1 class, picking the behaviour by
 * the integer action code and casting the stored target and the incoming value to the types that
 * code expects. Codes 0 and any code above 6 return a String, while codes 1 to 6 return Unit. A
 * target or value of the wrong type for the chosen code fails with ClassCastException at the cast,
 * before any side effect runs.
 */
package app.ui.widgets

import android.os.Bundle
import builtins.StringTypeSerializer
import cache.IoErrorTracker
import com.jalrezo.masterapp.data.model.local.Feed
import descriptors.ClassDescriptor
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorKinds
import app.connecteddevice.ConnectedDeviceViewModel
import device.TextEvent
import factory.DescriptorFactory
import app.feeddetail.FeedDetailViewModel
import feeddetail.LearnMoreEffect
import app.feed3.FeedListViewModel
import feedlist.OpenFeedEffect
import serialization.PolymorphicTypeSerializer
import java.io.File

internal class ActionLambda(
    private val target: Any?,
    private val action: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any =
        when (this.action) {
            // Builds a per-index key, e.g. a file named "a.pdf" with value 3 gives "a.pdf-3", the
            // same format NotesListBuilder uses for its item keys.
            0 -> (this.target as File).name + "-" + (value as Int)

            1 -> {
                val exception = value as Exception
                (this.target as EntityListTransaction).callback.onError(exception)
                Unit
            }

            2 -> {
                val text = value as String
                (this.target as ConnectedDeviceViewModel).sendEvent(TextEvent(text))
                Unit
            }

            3 -> {
                val link = value as String
                val viewModel = this.target as FeedDetailViewModel
                val params: Bundle = viewModel.analyticsParams
                // The analytics event is logged before the effect is sent, so it is recorded even
                // if the effect triggers navigation.
                viewModel.analytics.logEvent(params, "feed_detail_learn_more")
                viewModel.sendEffect(LearnMoreEffect(link))
                Unit
            }

            4 -> {
                (this.target as IoErrorTracker).hasErrors = true
                Unit
            }

            5 -> {
                val feed = value as Feed
                (this.target as FeedListViewModel).sendEffect(OpenFeedEffect(feed.id))
                Unit
            }

            6 -> buildPolymorphicDescriptor(
                this.target as PolymorphicTypeSerializer,
                value as DescriptorBuilder
            )

            else -> describeElement(
                this.target as ClassDescriptor,
                value as Int
            )
        }

    companion object {
        private fun buildPolymorphicDescriptor(serializer: PolymorphicTypeSerializer, builder: DescriptorBuilder): Unit {
            // Elements are added in order, so "type" takes element index 0 and "value" takes index
            // 1.
            builder.element("type", StringTypeSerializer.descriptor)
            val valueDescriptor = DescriptorFactory.build(
                "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                DescriptorKinds.contextual,
                emptyArray<Descriptor>()
            )
            builder.element("value", valueDescriptor)
            builder.annotations = serializer.annotations
            return Unit
        }

        /**
         * Index must lie within the element lists, e.g. index 1 over names ["type", "value"] gives
         * "value: " followed by that element's serial name.
         */
        private fun describeElement(descriptor: ClassDescriptor, index: Int): String =
            "${descriptor.elementNames[index]}: ${descriptor.elementDescriptors[index].serialName}"

    }
}
