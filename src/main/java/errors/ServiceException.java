package errors;

/** Kind 0 is the update service, 1 the review service. */
public class ServiceException extends Exception {
  public ServiceException(int errorCode, int kind) {
    super((kind == 0 ? "Update" : "Review") + " service error " + errorCode);
  }
}
