/*
 * Filters class members by a numeric mode. Every member lookup returns an empty collection, so
 * only isVisibleFrom lets anything through. The companion offers shared instances for modes 0, 1
 * and 2.
 */
package app.scope

import app.declarations.DeclarationDescriptor
import app.descriptors.ClassDescriptor
import app.names.Name

class ClassScopeFilter(val mode: Int) : MemberProvider, AccessChecker {

    /**
     * Ignores its argument and returns an empty list, as do the property, supertype-function and
     * nested-classifier lookups below.
     */
    override fun getFunctions(classDescriptor: ClassDescriptor): Collection<ClassDescriptor> {
        return emptyList()
    }

    // Mode 1 accepts every declaration; the other modes reject declarations carrying the excluded annotation.
    override fun isVisibleFrom(classDescriptor: ClassDescriptor, declaration: DeclarationDescriptor): Boolean {
        return when (mode) {
            1 -> true
            else -> !declaration.annotations.hasAnnotation(ScopeAnnotations.EXCLUDED)
        }
    }

    override fun getSupertypeFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<ClassDescriptor> {
        return emptyList()
    }

    override fun getProperties(classDescriptor: ClassDescriptor): Collection<ClassDescriptor> {
        return emptyList()
    }

    override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<ClassDescriptor> {
        return emptyList()
    }

    companion object {
        @JvmField
        val DefaultFilter = ClassScopeFilter(0)

        @JvmField
        val EnabledFilter = ClassScopeFilter(1)

        /**
         * Mode 2 reaches the else branch of isVisibleFrom, so it filters exactly like
         * DefaultFilter.
         */
        @JvmField
        val AnnotationFilter = ClassScopeFilter(2)
    }
}
