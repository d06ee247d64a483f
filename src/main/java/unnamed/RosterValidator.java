package unnamed;

public final class RosterValidator extends FunctionReferenceBase implements ResultCallback {

    /**
     * A shared instance that delegates to DkgScreens.isValidRoster.
     */
    public static final RosterValidator IS_VALID_ROSTER = new RosterValidator(1, DkgScreens.class, "isValidRoster", "isValidRoster(Ljava/lang/String;)Z", 1);

    public RosterValidator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Throws NullPointerException for a null roster before validation runs.
        str.getClass();
        return DkgScreens.isValidRoster(str);
    }
}
