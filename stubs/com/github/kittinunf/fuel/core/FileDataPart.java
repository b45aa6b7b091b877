// Stand-in for Fuel's FileDataPart: a file sent as the multipart field `name`.
package com.github.kittinunf.fuel.core;

import java.io.File;

public class FileDataPart {
    public final File file;
    public final String name;

    public FileDataPart(File file, String name) {
        this.file = file;
        this.name = name;
    }
}
