/*
 * One Function0 class serves many lazy initializers, picked by the integer id given at
 * construction. invoke switches on that id and returns a fresh list, state object, serializer or
 * constant, or throws for ids meant to fail. The option lists keep the listed order.
 * UserFieldOfWork, for example, passes id 3 to get its field-of-work list. Any exception is
 * rethrown unchanged through sneakyThrow.
 */
package app.schema;

import ai.misato.react.MapViewPackageKt;
import ai.misato.react.CallbackEncoder;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import ai.misato.client.core.Product;
import ai.misato.client.core.ProductId;
import ai.misato.client.core.ProductType;
import app.compose.NavigationAction;
import kotlinx.serialization.internal.EnumsKt;
import app.state.StateHolder;
import app.ui3.AppIcons;
import app.ui3.TabRowHost;
import errors.DecodingException;

import com.facebook.react.bridge.UiThreadUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
    /**
     * Fixed at construction. It selects the branch for every later invoke call.
     */
    public final int $id;



    public LazyValueFactory(int id) {
        this.$id = id;
    }

    // Each id selects one of several initializers that share this class.
    @Override
    public final Object invoke() {
        try {
            // Each call builds a new result, so callers that need one shared value must cache it,
            // for example in a Kotlin lazy.
            switch (this.$id) {
                case 0:
                    // Order matters for anything that indexes or displays these options: multiPart
                    // first, then simple.
                    return CollectionsKt.listOf(new UploadType[]{MultiPartUploadType.multiPart, SimpleUploadType.simple});
                case 1:
                    return CollectionsKt.listOf(new UsageType[]{OrganizationTypeBusiness.instance, Education.INSTANCE,
                            Personal.INSTANCE});
                case 2:
                    return CollectionsKt.listOf(new UseCase[]{ArchitectureConstruction.INSTANCE, AssetEquipmentObjectDesign.INSTANCE,
                            BuildThreeDArchiveOption.INSTANCE, CollaborateOption.INSTANCE, DocumentConditionsOption.INSTANCE,
                            FacilityLayoutDesignUseCase.FACILITY_LAYOUT_DESIGN, JustForFunUseCase.JUST_FOR_FUN, MarketAndAdviseUseCase.MARKET_AND_ADVERTISE,
                            MeasureAndAnalyzeUseCase.MEASURE_AND_ANALYZE, MonitorWorkProgressUseCase.MONITOR_WORK_PROGRESS, OtherUseCase.OTHER, PlanningAndDesign.PLANNING_AND_DESIGN,
                            RealEstatePhotography.REAL_ESTATE_PHOTOGRAPHY, SiteSurveyInspection.SITE_SURVEY_INSPECTION});
                // The id that UserFieldOfWork's static initializer passes; it lists eighteen
                // field-of-work singletons.
                case 3:
                    return CollectionsKt.listOf(new UserFieldOfWork[]{ArchitectureOrInteriorDesign.architectureOrInteriorDesign,
                            ArtistItem.artist, BuilderRole.builder,
                            ConstructionRole.construction, IndustryDesigner.designer,
                            IndustryEducationAndResearch.educationAndResearch, IndustryEngineering.engineering,
                            IndustryFacilityManagement.facilityManagement, IndustryForensicsOrLawEnforcement.forensicsOrLawEnforcement,
                            FunPurpose.FUN, IndustrialDesignPurpose.INDUSTRIAL_DESIGN_OR_MANUFACTURING,
                            InsuranceAndInspectionPurpose.INSURANCE_AND_INSPECTION, MediaAndGamingPurpose.MEDIA_AND_GAMING,
                            OtherPurpose.OTHER, PhotographerRole.photographer,
                            RealEstateIndustry.REAL_ESTATE, RetailAndMarketingIndustry.RETAIL_AND_MARKETING, TechnologyIndustry.TECHNOLOGY_AND_PROFESSIONAL_SERVICES});
                case 4:
                    return CollectionsKt.listOf(new Visibility[]{VisibilityPrivate.instance, VisibilityPublic.instance, VisibilityUnlisted.instance});
                case 5:
                    return CollectionsKt.listOf(new VolumeDisplayUnits[]{VolumeUnitCubicFeet.instance, CubicMeters.INSTANCE, CubicMillimeters.INSTANCE});
                // Ids 6, 7, 8, 20, 27 and 28 only yield Unit, as does any id without a case.
                case 6:
                    return Unit.INSTANCE;
                case 7:
                    return Unit.INSTANCE;
                case 8:
                    return Unit.INSTANCE;
                case 9:
                    return new StateHolder();
                case 10:
                    return MapViewPackageKt.createDefaultMapState();
                case 11:
                    return MapViewPackageKt.createDefaultMapEvents();
                case 12:
                    return MapViewPackageKt.createDefaultMapSettings();
                case 13:
                    return new CallbackEncoder();
                case 14:
                    // Gives a new random UUID string on every invoke, so two calls never share an
                    // identifier unless the caller caches it.
                    return UUID.randomUUID().toString();
                case 15:
                    // This id exists only to fail. The exception reaches the catch below and is
                    // rethrown as is.
                    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
                case 16:
                    return UiThreadUtil.getUiThreadHandler();
                case 17:
                    {
                        LocalViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE;
                        return null;
                    }
                case 18:
                    // Creates a new Compose state starting at true. Structural equality means
                    // writing an equal value does not count as a change.
                    return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                case 19:
                    // Another failing id; the DecodingException escapes unchanged through
                    // sneakyThrow.
                    throw new DecodingException(3);
                case 20:
                    return Unit.INSTANCE;
                case 21:
                    // Ids 21 to 23 build enum serializers whose serial names are the given strings
                    // and whose entries come from each enum's values().
                    return EnumsKt.createSimpleEnumSerializer("ai.misato.client.core.Product", Product.values());
                case 22:
                    return EnumsKt.createSimpleEnumSerializer("ai.misato.client.core.ProductId", ProductId.values());
                case 23:
                    return EnumsKt.createSimpleEnumSerializer("ai.misato.client.core.ProductType", ProductType.values());
                case 24:
                    return new NavigationAction();
                case 25:
                    return AppIcons.defaultIcons;
                case 26:
                    {
                        Object local = TabRowHost.LocalInactiveTabStyle;
                        return Boolean.TRUE;
                    }
                case 27:
                    return Unit.INSTANCE;
                case 28:
                    return Unit.INSTANCE;
                // Unknown ids fall through here rather than throwing, so a wrong id yields Unit
                // silently.
                default:
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Both checked and unchecked exceptions keep their type and stack, because sneakyThrow
            // throws the original object without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept a checked throwable without a throws
        // clause. At run time the same object is thrown.
        throw (T) thrown;
    }
}
