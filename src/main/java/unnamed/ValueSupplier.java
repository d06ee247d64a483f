package unnamed;

/**
 * A blocking action that gives back a value; ApprovalService.runInContext runs it on the IO
 * dispatcher.
 */
public interface ValueSupplier {
    Object get();
}
