// Stand-in for Fuel's FileDataPart (shrunk z1.l_2): a file sent as the multipart field `name`.
package z1;

import java.io.File;

public class l_2 {
    public final File file;
    public final String name;

    public l_2(File file, String name) {
        this.file = file;
        this.name = name;
    }
}
