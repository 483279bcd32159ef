/*
 * Provider whose provide method returns a ProvidedValue marked non-null.
 */
package unnamed;

public interface DelegateProvider extends ProviderBase {
    @NonNullValue
    ProvidedValue provide();
}
