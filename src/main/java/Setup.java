/*
 * Stores mail connection settings in a text file and loads them into static fields. change prompts
 * on standard input for proxy host, proxy port, mail host, login and password, and writes each
 * answer as one line to the setup file. readSetup reads those five lines back in the same order,
 * so the two methods must stay aligned, then prints a banner naming the mail host.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class Setup {
    static String host;
    static final boolean debug = false;
    static String proxy;
    static int port;
    static String passwd;
    static String login;

    static String setupFile = "mail.setup";

    public static void change() {
        MyReader     in;

        MyWriter     out;

        try {
            in     = new MyReader(System.in);
            File file = new File(setupFile);
            // The file is created and its permissions narrowed before the writer opens it, so the
            // values are written into a file already limited to its owner.
            file.createNewFile();
            restrictToOwner(file);
            out    = new MyWriter(new FileOutputStream(file));
            System.out.println("enter the proxy host name");

            proxy = in.readLine();



            out.sendLine(proxy);

            System.out.println("enter the proxy port number");

            // The port is saved only as text here; the port field is set only when readSetup
            // parses this line.
            String portLine = in.readLine();



            out.sendLine(portLine);
            System.out.println("enter the free mail host name<http://host");

            host = in.readLine();



            out.sendLine(host);
            System.out.println("enter the login name please");

            login   = in.readLine();



            out.sendLine(login);
            System.out.println("enter the password        ");

            passwd     = in.readLine();

            out.sendLine(passwd);
            out.close();
            in.close();
        } catch (IOException e) {
            System.out.println("io Exception");
            // Any I/O failure ends the whole process with status 0.
            System.exit(0);
        }
    }

    public static void readSetup() {
        try {
            MyReader in = new MyReader(new FileInputStream(new File(setupFile)));

            proxy   = in.readLine();
            // A non-numeric port line throws NumberFormatException, which is caught below; proxy
            // then already holds its new value and the banner is skipped.
            port    = Integer.parseInt(in.readLine());
            host    = in.readLine();
            login   = in.readLine();
            passwd  = in.readLine();
            in.close();

            // The banner runs only after all five fields are read, so it shows the loaded host.
            log();
        } catch (IOException | NumberFormatException e) {
            System.out.println("error in IO");
        }
    }

    private static void restrictToOwner(File f) {
        // Each permission is first cleared for everyone, then granted to the owner alone;
        // reversing the pair would leave nobody with access.
        f.setReadable(false, false);
        f.setReadable(true, true);
        f.setWritable(false, false);
        f.setWritable(true, true);
        f.setExecutable(false, false);
    }

    private static void p(String s) {
        System.out.println(s);
    }

    public static void log() throws IOException {
        p("=================================================================");
        p("               Thanks for using this Mail Agent                \n");
        p("***************Jonas Verhoek Welcomes you**********************:\n");
        p("                  Enjoy Easy Mailing                          :\n");
        p("You Are Presently being served"
                        + "through the mailServer at "
                        + Setup.host
                        + "\n");
        p("if you want to change setting use java MailAgent -s\n ");
        p("!!!!!!!!!!!!!!!!WAIT AND PRESS ENTER KEY!!!!!!!!!!!!!!!!!!!! ");
        p("=================================================================");
        p("@@@@@@@@@@@@@@@ ENTER THE CHOICE LISTED BELOW @@@@@@@@@@@@@@@@@@@@@@@@@ ");
    }
}
