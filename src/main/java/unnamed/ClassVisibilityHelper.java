/*
 * Builds, once at class load, a fixed set of top-level class identifiers and one identifier for
 * the repeatable-annotation name, both exposed through getters on a single shared instance.
 * hasRepeatableAnnotation hands a fresh BooleanRef to a RepeatableAnnotationVisitor, lets the
 * class load its annotations through that visitor, and then reads back the flag the visitor may
 * have set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

@SourceDebugExtension("SMAP\nSpecialJvmAnnotations.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SpecialJvmAnnotations.kt\norg/jetbrains/kotlin/SpecialJvmAnnotations\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,42:1\n1620#2,3:43\n*S KotlinDebug\n*F\n+ 1 SpecialJvmAnnotations.kt\norg/jetbrains/kotlin/SpecialJvmAnnotations\n*L\n22#1:43,3\n*E\n")
public final class ClassVisibilityHelper {

    @NotNull
    public static final ClassVisibilityHelper INSTANCE = new ClassVisibilityHelper();
    @NotNull
    public static final Set<ClassId> annotationClassIds;
    @NotNull
    public static final ClassId repeatableAnnotationClassId;

    @NotNull
    public final ClassId getRepeatableAnnotationClassId() {
        return repeatableAnnotationClassId;
    }

    static {
        Iterable specialAnnotations = qx.O(new FqName[]{JvmAnnotationNames.a, JvmAnnotationNames.k, JvmAnnotationNames.l, JvmAnnotationNames.d, JvmAnnotationNames.f, JvmAnnotationNames.i});
        // LinkedHashSet keeps the six identifiers in the listed order and holds any identical
        // identifier only once.
        LinkedHashSet<ClassId> destination = new LinkedHashSet<>();
        for (FqName it : (Iterable<FqName>) specialAnnotations) {
            destination.add(ClassId.topLevel(it));
        }
        annotationClassIds = destination;
        ClassId repeatableClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
        // Throws during class initialization if topLevel returned null, so the field is never
        // published as null.
        Intrinsics.checkNotNullExpressionValue(repeatableClassId, "topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)");
        repeatableAnnotationClassId = repeatableClassId;
    }

    @NotNull
    public final Set<ClassId> getAnnotationClassIds() {
        return annotationClassIds;
    }

    // Visits the class annotations and reports whether the visitor found a matching one.
    public final boolean hasRepeatableAnnotation(@NotNull KotlinClass klass) {
        Intrinsics.checkNotNullParameter(klass, "klass");
        // The flag starts false, so a class whose annotations never trigger the visitor yields
        // false.
        Ref.BooleanRef repeatable = new Ref.BooleanRef();
        klass.loadClassAnnotations(new RepeatableAnnotationVisitor(repeatable), null);
        return repeatable.element;
    }
}
