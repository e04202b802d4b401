/*
 * Holds one IPokeBag instance, answers only for the POKEBAG capability, and saves or loads that
 * instance through the capability's registered storage.
 */
package aggro.pixlplus.capabilities.providers;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class PokeBagProvider implements ICapabilitySerializable<NBTBase>
{
    /**
     * Forge sets this field once the capability is registered; the instance field reads it at
     * construction, so a provider built earlier fails.
     */
    @CapabilityInject(IPokeBag.class)
    public static final Capability<IPokeBag> POKEBAG = null;

    private IPokeBag instance = POKEBAG.getDefaultInstance();
    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing)
    {
        return capability == POKEBAG;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability == POKEBAG ? POKEBAG.<T> cast(this.instance) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        return POKEBAG.getStorage().writeNBT(POKEBAG, this.instance, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        POKEBAG.getStorage().readNBT(POKEBAG, this.instance, null, nbt);
    }
}
