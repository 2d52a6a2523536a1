/*
 * Builds the runtime binary class name for a ClassId by joining nested class names with '$' and
 * prefixing the package unless it is the root package.
 */
package app.reflect3;

import app.names.ClassId;

import app.names.FqName;

import kotlin.text.StringsKt;

public abstract class RuntimeNames {
   static final String toRuntimeFqName(ClassId classId) {
      // Nested classes are separated by '$' at runtime.
      String relativeClassName = StringsKt.replace(classId.relativeClassName.unsafe.fqName, '.', '$', false);
      FqName packageName = classId.packageFqName;
      // For example, package a.b with relative name Outer.Inner gives "a.b.Outer$Inner", while a
      // root package gives "Outer$Inner".
      return packageName.unsafe.isRoot() ? relativeClassName : packageName + "." + relativeClassName;
   }
}
