/*
 * A Composable callback that, when invoked with a Composer and an Integer, renders the stored
 * RiskAssessment through RequestIds.renderRiskAssessment and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class LambdaWithAssessment implements BunkerGateway {
    public RiskAssessment assessment;
    public final byte variant;
    public int flags;

    public LambdaWithAssessment(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        RiskAssessment riskAssessment = this.assessment;
        int i = this.flags;
        switch (this.variant) {
            case 0:
                Composer composeScope = (Composer) obj;
                Integer num = (Integer) obj2;
                // The Integer argument is only checked for null and its value is not used. The
                // flags field is passed with its lowest bit forced on, so flags 4 becomes 5 and
                // flags 5 stays 5.
                num.getClass();
                RequestIds.renderRiskAssessment(riskAssessment, composeScope, q32.s(i | 1));
                break;
            default:
                Composer composeScope2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                num2.getClass();
                RequestIds.renderRiskAssessment(riskAssessment, composeScope2, q32.s(i | 1));
                break;
        }
        return unit;
    }
}
