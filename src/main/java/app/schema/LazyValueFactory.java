package app.schema;

import ai.misato.react.MapViewPackageKt;
import ai.misato.react.ReactNativeViewKt;

import app.collections.CollectionUtils;
import app.compose.ComposeUtils;
import app.compose.LocalProvider;
import app.compose.viewmodel.ViewModelStoreOwnerSupport;
import app.core.Product;
import app.core.ProductId;
import app.core.ProductType;
import app.compose.NavigationAction;
import app.serialization.EnumSerializers;
import app.state.StateHolder;
import app.ui3.AppIcons;
import app.ui3.TabRowHost;
import app.upload.state.DecodeException;

import com.facebook.react.bridge.UiThreadUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 shared by many lazy initializers. The id chosen at construction selects what
 * invoke returns.
 */
public final class LazyValueFactory implements Function0 {
    public final int $id;



    public LazyValueFactory(int id) {
        this.$id = id;
    }

    // Each id selects one of several initializers that share this class.
    @Override
    public final Object invoke() {
        try {
            // Ids are fixed by callers, so renumbering breaks every caller. Unknown ids fall to
            // the default and return Unit.
            switch (this.$id) {
                // Order of entries is the order in which the options are listed.
                case 0:
                    return CollectionUtils.listOf(new UploadInfoType[]{MultiPartUploadType.multiPart, SimpleUploadType.simple});
                case 1:
                    return CollectionUtils.listOf(new UploadState[]{SucceededUploadState.succeeded, FailedUploadState.failed,
                            PendingUploadState.pending});
                case 2:
                    return CollectionUtils.listOf(new UseCase[]{PhotographyUseCase.photography, EcommerceUseCase.ecommerce,
                            InsuranceUseCase.insurance, EntertainmentUseCase.entertainment, MappingUseCase.mapping,
                            InspectionUseCase.inspection, EducationUseCase.education, HobbyUseCase.hobby,
                            OtherUseCase.other, ArchvizUseCase.archviz, ResearchUseCase.research, GamingUseCase.gaming,
                            ConstructionUseCase.construction, RealEstateUseCase.realEstate});
                // Option list for UserFieldOfWork; that class's static block builds it with id 3.
                case 3:
                    return CollectionUtils.listOf(new UserFieldOfWork[]{ArchitectureFieldOfWork.architecture,
                            DesignFieldOfWork.design, ResearchFieldOfWork.research,
                            ManufacturingFieldOfWork.manufacturing, RetailFieldOfWork.retail,
                            EntertainmentFieldOfWork.entertainment, MediaFieldOfWork.media,
                            InteriorDesignFieldOfWork.interiorDesign, HobbyistFieldOfWork.hobbyist,
                            GamingFieldOfWork.gaming, SurveyingFieldOfWork.surveying,
                            EngineeringFieldOfWork.engineering, OtherFieldOfWork.other,
                            ConstructionFieldOfWork.construction, EducationFieldOfWork.education,
                            InsuranceFieldOfWork.insurance, RealEstateFieldOfWork.realEstate, ArtFieldOfWork.art});
                case 4:
                    return CollectionUtils.listOf(new UserRole[]{MemberUserRole.member, ViewerUserRole.viewer, AdminUserRole.admin});
                case 5:
                    return CollectionUtils.listOf(new UserPlan[]{FreeUserPlan.free, BusinessUserPlan.business, ProUserPlan.pro});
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
                    return ReactNativeViewKt.createDefaultReactHost();
                case 14:
                    return ReactNativeViewKt.createDefaultReactContext();
                case 15:
                    // Raised whenever this default is read, so the local must be provided before
                    // use.
                    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
                case 16:
                    return UiThreadUtil.a();
                case 17:
                    {
                        // Reads the provider field and then returns null as the default.
                        LocalProvider owner = ViewModelStoreOwnerSupport.localOwner;
                        return null;
                    }
                case 18:
                    return ComposeUtils.mutableStateOf(Boolean.TRUE);
                case 19:
                    // Always throws, so this id cannot yield a value.
                    throw new DecodeException(3);
                case 20:
                    return Unit.INSTANCE;
                case 21:
                    // The serial name passed here must stay as it is to keep decoding compatible.
                    return EnumSerializers.createEnumSerializer("ai.misato.client.core.Product", Product.values());
                case 22:
                    return EnumSerializers.createEnumSerializer("ai.misato.client.core.ProductId", ProductId.values());
                case 23:
                    return EnumSerializers.createEnumSerializer("ai.misato.client.core.ProductType", ProductType.values());
                case 24:
                    return new NavigationAction();
                case 25:
                    return AppIcons.defaultIcons;
                case 26:
                    {
                        // Reads the provider field, then defaults to TRUE.
                        LocalProvider local = TabRowHost.localTabRowHost;
                        return Boolean.TRUE;
                    }
                case 27:
                    return Unit.INSTANCE;
                case 28:
                    return Unit.INSTANCE;
                default:
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, without wrapping, so callers see the original throwable type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, which lets checked exceptions pass through undeclared.
        throw (T) thrown;
    }
}
