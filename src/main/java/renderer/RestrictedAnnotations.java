/*
 * A fixed set holding two qualified annotation names, kotlin.internal.NoInfer and
 * kotlin.internal.Exact, from class load.
 */
package renderer;

import java.util.Set;

import naming.QualifiedName;

public abstract class RestrictedAnnotations {
  public static final Set ANNOTATIONS = kotlin.collections.m_2.w0(new QualifiedName[]{
    new QualifiedName("kotlin.internal.NoInfer"),
    new QualifiedName("kotlin.internal.Exact")});
}
