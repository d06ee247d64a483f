/*
 * A single-method converter from ResultConverterInput to ProcessingBase, with hashCode restated in
 * the contract.
 */
package unnamed;

public interface vs1 {
    ProcessingBase convert(ResultConverterInput resultConverterInput);

    @Override
    int hashCode();
}
