package unnamed;

import java.util.List;

/**
 * Immutable value that pairs a risk score with the factors behind it and the authentication it
 * requires, compared field by field.
 */
public final class RiskAssessment {

    public final int score;

    public final List<String> factors;

    public final AuthRequirement requiredAuth;

    public RiskAssessment(int score, List<String> factors, AuthRequirement requiredAuth) {
        this.score = score;
        // The list is stored as passed, so later changes to it also change equals and hashCode.
        this.factors = factors;
        this.requiredAuth = requiredAuth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RiskAssessment)) return false;

        RiskAssessment that = (RiskAssessment) other;

        // requiredAuth is compared by reference. factors and requiredAuth must be non-null here
        // and in hashCode, or the call throws NullPointerException.
        return this.score == that.score &&
                this.factors.equals(that.factors) &&
                this.requiredAuth == that.requiredAuth;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(score);
        result = 31 * result + factors.hashCode();
        result = 31 * result + requiredAuth.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RiskAssessment(" +
                "score=" + score + ", " +
                "factors=" + factors + ", " +
                "requiredAuth=" + requiredAuth +
                ")";
    }

}
