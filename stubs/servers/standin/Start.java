package standin;

import java.util.List;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app on this machine: the server stand-ins (see Servers), the settings that point the
 * app at them, then the app under Robolectric, its host here (AppHost does the host's part).
 * {@code Start [cloudPort socketPort devicePort] [--session] [--screen FILE]}: --session seeds an
 * account and signs the app in to it first; the screen the app rests on is saved to FILE
 * (default target/screen.png).
 */
public class Start {

    public static void main(String[] args) {
        List<String> options = List.of(args);
        int screen = options.indexOf("--screen");
        int[] ports = Servers.ports(args);
        Servers servers = Servers.start(ports[0], ports[1], ports[2]);
        Result result;
        try {
            servers.settings().forEach(System::setProperty);
            if (options.contains("--session")) {
                System.setProperty(AppHost.TOKEN, servers.seed());
                System.out.println("Signed in as " + Servers.EMAIL + " (password " + Servers.PASSWORD + ")");
            }
            System.setProperty(AppHost.SCREEN, screen >= 0 ? args[screen + 1] : "target/screen.png");
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
            result = new JUnitCore().run(AppHost.class);
        } finally {
            servers.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
