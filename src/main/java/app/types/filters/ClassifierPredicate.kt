/*
 * Tests a c0_2 type's classifier, with the test chosen by kind. The two shared instances cover
 * kind 0 and kind 1.
 */
package app.types.filters

import Yc.c0_2
import jc.W_2
import jc.X_2

class ClassifierPredicate(val kind: Int) : (c0_2) -> Boolean {

    override fun invoke(type: c0_2): Boolean {
        when (this.kind) {
            0 -> {
                // classifier nested in a W_2 declaration
                val classifier = type.constructor.h()
                // True only for an X_2 whose containingDeclaration is a W_2.
                return if (classifier is X_2) (classifier.containingDeclaration is W_2) else false
            }
            else -> {
                val classifier = type.constructor.h()
                // Any kind other than 0 accepts a classifier that is either W_2 or X_2.
                return if (!(classifier is W_2)) classifier is X_2 else true
            }
        }
    }

    companion object {
        @JvmField
        val classFilter: ClassifierPredicate = ClassifierPredicate(0)

        @JvmField
        val typeFilter: ClassifierPredicate = ClassifierPredicate(1)
    }
}
