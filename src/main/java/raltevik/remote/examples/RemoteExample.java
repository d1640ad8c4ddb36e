package raltevik.remote.examples;

public class RemoteExample {

}
