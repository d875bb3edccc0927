import java.io.IOException;
import java.io.OutputStream;

class MyWriter {
    OutputStream out;

    /**
     * A null stream ends the program at once, so every other method may assume out is set.
     */
    MyWriter(OutputStream out) throws IOException {
        this.out = out;
        if (out == null) {
            System.out.println("can not open Stream");
            System.exit(0);
        }
    }

    void sendLine(String s) throws IOException {
        // keeps only the low byte of each char; each value ends with a line terminator
        byte[] bs = new byte[s.length()];
        s.getBytes(0, s.length(), bs, 0);
        out.write(bs);
        out.write('\n');
        // Flushing after each write puts every value in the stream before the next prompt.
        out.flush();
    }

    void close() throws IOException {
        out.close();
    }
}
