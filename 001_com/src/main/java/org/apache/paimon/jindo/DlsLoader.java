package org.apache.paimon.jindo;

import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.FileIOLoader;
import org.apache.paimon.fs.Path;

/** Deprecated Loader for dls:// scheme. This loader delegates to JindoFileIO. */
@Deprecated
public class DlsLoader implements FileIOLoader {

    @Override
    public String getScheme() {
        return "dls";
    }

    @Override
    public FileIO load(Path path) {
        // Each call builds a new JindoFileIO; the path argument is not used.
        return new JindoFileIO();
    }
}
