/*
 * Singleton State exposed through INSTANCE; its toString renders it as Active.
 */
package unnamed;

public final class ActiveState implements State {

    @NotNull
    public static final ActiveState INSTANCE = new ActiveState();

    @NotNull
    @Override
    public String toString() {
        return "Active";
    }
}
