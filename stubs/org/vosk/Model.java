// Stand-in for Vosk, a speech engine that can't run here: a model is the folder it loads from.
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model {
    public boolean closed;

    public Model(String path) throws IOException {
        // Only checks for a folder; Vosk's Model loads the model from it.
        if (!new File(path).isDirectory()) {
            throw new IOException(path + " is not a model folder");
        }
    }

    public void close() {
        closed = true;
    }
}
