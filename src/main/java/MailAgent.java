/**
 * Runs Setup.change first when the first argument is -s, then always Setup.readSetup.
 */
class MailAgent {
    public static void main(String[] args) {
        if (args.length > 0 && args[0].equals("-s")) {
            Setup.change();
        }
        Setup.readSetup();
    }
}
