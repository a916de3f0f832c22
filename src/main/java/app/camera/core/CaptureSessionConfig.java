/*
 * Holds one capture session's parameters: surface pairs, output, input and extra lists, a session
 * config, a result callback, and input and output configs. createEmpty builds one with every list
 * empty and no callback, and flattenSurfaces turns the pairs into a single ordered surface list.
 */
package app.camera.core;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CaptureSessionConfig {
    public static final List EMPTY_SIZES = Arrays.asList(new Integer[]{1, 5, 3});
    public final ArrayList surfacePairs;
    public final List mOutputs;
    public final List mInputs;
    public final List mExtras;
    public final ResultCallback mStateListener;
    public final AlbumItemType mSessionConfig;
    public final InputConfiguration mInputConfiguration;
    public final EncoderCallback mOutputConfig;

    public CaptureSessionConfig(ArrayList surfacePairs, ArrayList outputs, ArrayList inputs, ArrayList extras, AlbumItemType sessionConfig, ResultCallback stateListener, InputConfiguration inputConfiguration, EncoderCallback outputConfig) {
        // surfacePairs is kept as the caller's own list, while the next three fields are read-only
        // views that still reflect later changes to the lists passed in.
        this.surfacePairs = surfacePairs;
        this.mOutputs = Collections.unmodifiableList(outputs);
        this.mInputs = Collections.unmodifiableList(inputs);
        this.mExtras = Collections.unmodifiableList(extras);
        this.mStateListener = stateListener;
        this.mSessionConfig = sessionConfig;
        this.mInputConfiguration = inputConfiguration;
        this.mOutputConfig = outputConfig;
    }

    public static CaptureSessionConfig createEmpty() {
        ArrayList arrayList1 = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>(0);
        ArrayList arrayList3 = new ArrayList<>(0);
        ArrayList arrayList4 = new ArrayList<>(0);
        HashSet surfaceSet = new HashSet<>();
        MutableConfigOptions options = MutableConfigOptions.create();
        ArrayList callbacks = new ArrayList<>();
        TagMap tags = MutableTags.create();
        Object defaultOption = AlbumItemType.DEFAULT_OPTION;
        // Every collection here starts empty, so the surface list, frozen options and callback
        // list handed to the session config are empty too.
        ArrayList surfaceList = new ArrayList<>(surfaceSet);
        ConfigOptions frozenOptions = ConfigOptions.copyOf(options);
        ArrayList callbackList = new ArrayList<>(callbacks);
        TagMap emptyTags = TagMap.EMPTY;
        // Copy the tags into a new map
        ArrayMap map = new ArrayMap<>();
        ArrayMap entries = tags.entries;
        for (String key : (Set<String>) entries.keySet()) {
            map.put(key, entries.get(key));
        }
        // The tag map is wrapped only after its entries are copied into a fresh ArrayMap, so it
        // shares no storage with the mutable tags.
        TagMap tagCopy = new TagMap(map);
        AlbumItemType sessionConfig = new AlbumItemType(surfaceList, frozenOptions, -1, false, callbackList, false, tagCopy, null);
        // The result callback, input configuration and output config are all null, so code reading
        // them from an empty config must allow null.
        return new CaptureSessionConfig(arrayList1, arrayList2, arrayList3, arrayList4, sessionConfig, null, null, null);
    }

    /**
     * Each pair contributes its main surface followed by its tile surfaces: pair A with tiles a1
     * and a2, then pair B with none, gives [A, a1, a2, B]; the result cannot be modified.
     */
    public final List flattenSurfaces() {
        ArrayList arrayList = new ArrayList<>();
        for (EncoderCallback surfacePairIt : (ArrayList<EncoderCallback>) surfacePairs) {
            arrayList.add(surfacePairIt.surface);
            Iterator<DeferrableSurface> iterator = ((List<DeferrableSurface>) surfacePairIt.tileSurfaces).iterator();
            while (iterator.hasNext()) {
                arrayList.add(iterator.next());
            }
        }
        return Collections.unmodifiableList(arrayList);
    }
}
