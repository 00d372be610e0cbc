/*
 * Extends Executable with getSession, the flow of face results found in the analysed frames.
 */
package vn.ai.trueid.sdk.face;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface FaceSessionProvider extends Executable {
    Flow<List<FaceResult>> getSession();
}
