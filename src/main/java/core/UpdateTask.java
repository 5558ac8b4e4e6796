package core;

import android.os.RemoteException;
import service.ServiceTask;
import tasks.TaskSource;
import update.UpdateService;

/** Asks for a package's update info, or has the connector run that once bound. */
public class UpdateTask extends ServiceTask {
  public UpdateTask(UpdateService service, TaskSource source, String packageName, TaskSource result) {
    super(service, result, packageName, 1);
  }

  public UpdateTask(UpdateConnector connector, TaskSource source, TaskSource result, UpdateTask request) {
    super(connector, source, request, 0);
  }

  @Override
  protected Object request(int code) throws RemoteException {
    return ((UpdateService) target).connector.call(code, (String) arg);
  }
}
