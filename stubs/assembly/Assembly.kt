/*
 * Stands in for a dependency-injection component and its factory inputs (outside code, not served):
 * the providers, the module part, the options and the repository a component is assembled from.
 * Written from the caller TaggedDispatcher.
 */
package assembly

import provider.DependencyProvider
import repository.WalletRepository

class AssemblyPart
class AssemblyOptions

class Assembly(@JvmField val first: DependencyProvider, @JvmField val second: DependencyProvider, @JvmField val third: DependencyProvider,
               @JvmField val fourth: DependencyProvider, @JvmField val part: AssemblyPart, @JvmField val options: AssemblyOptions,
               @JvmField val repository: WalletRepository) {
    companion object { @JvmField val DEFAULT = Any() }
}
