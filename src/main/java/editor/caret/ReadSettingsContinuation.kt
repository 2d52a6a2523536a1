/*
 * Forwards each ChooseRecordingViewModel passed to this one-argument function to a
 * MutableNodeList's accept method.
 */
package editor.caret

import nodes.MutableNodeList

class ReadSettingsContinuation(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature),
    Function1<ChooseRecordingViewModel, Unit> {
    /**
     * The cast fails with ClassCastException when the stored object is not a MutableNodeList.
     */
    override fun invoke(value: ChooseRecordingViewModel) {
        (a as MutableNodeList).accept(value)
    }
}
