import java.io.IOException;
import java.io.InputStream;

class MyReader {
    InputStream in;

    MyReader(InputStream in) {
        this.in = in;
    }

    /**
     * Reads each byte as one char, the way MyWriter writes them, up to '\n' or "\r\n". Returns
     * null at the end of the stream when no char is left.
     */
    String readLine() throws IOException {
        StringBuilder s = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            s.append((char) c);
        }
        if (s.length() > 0 && s.charAt(s.length() - 1) == '\r') {
            s.setLength(s.length() - 1);
        }
        if (c == -1 && s.length() == 0) {
            return null;
        }
        return s.toString();
    }

    void close() throws IOException {
        in.close();
    }
}
