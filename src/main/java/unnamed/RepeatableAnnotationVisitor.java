/*
 * Annotation visitor that sets a shared BooleanRef when it meets one particular class identifier;
 * the caller owns the flag and reads it after visiting.
 */
package unnamed;

public final class RepeatableAnnotationVisitor implements KotlinClass.AnnotationVisitorFactory {
    public final Ref.BooleanRef $repeatable;

    @Override
    public void visitEnd() {
    }

    public RepeatableAnnotationVisitor(Ref.BooleanRef repeatable) {
        this.$repeatable = repeatable;
    }

    @Override
    @Nullable
    public KotlinClass.AnnotationArgumentVisitor visitAnnotation(@NotNull ClassId classId, @NotNull SourceElement source) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(source, "source");
        // The flag is only ever set, never cleared, and null is returned on both paths, so no
        // annotation arguments are visited.
        if (Intrinsics.areEqual(classId, vs1.a.a())) {
            this.$repeatable.element = true;
            return null;
        }
        return null;
    }
}
