package unnamed

// Classes that a first-commit line names and nothing else holds: the targets of the subcomponents
// DataSubcomponent, FlowSubcomponent, ScopedSubcomponent and UserSubcomponent, what DependencyFactory and
// ContextFactory make, and the base of FeedResponseHolder.
class PointData
class FlowScreen
class ScopedScreen
class UserInjectionTarget
class Dependency
class CreatedInstance
class CreationOptions
open class BaseModel : java.io.Serializable
