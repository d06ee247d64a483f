/*
 * Single-method callback that receives one Outcome through onResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(Outcome outcome);
}
