/*
 * Converts an IPokeBag to and from NBT by delegating to PokeBagCapability's own serializeNBT and
 * deserializeNBT; any other implementation writes an empty compound and reads nothing.
 */
package aggro.pixlplus.capabilities.storage;

import aggro.pixlplus.capabilities.PokeBagCapability;
import aggro.pixlplus.capabilities.interfaces.IPokeBag;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class PokeBagStorage implements Capability.IStorage<IPokeBag>
{
    @Override
    public NBTBase writeNBT(Capability<IPokeBag> capability, IPokeBag instance, EnumFacing side)
    {
        NBTTagCompound nbt = new NBTTagCompound();
        if (instance instanceof PokeBagCapability)
        {
            PokeBagCapability cap = (PokeBagCapability) instance;
            nbt = cap.serializeNBT();
        }
        return nbt;
    }

    @Override
    public void readNBT(Capability<IPokeBag> capability, IPokeBag instance, EnumFacing side, NBTBase nbt)
    {
        // The cast runs before the instance check, so the incoming tag must be an NBTTagCompound
        // whatever the instance is.
        NBTTagCompound compound = (NBTTagCompound)nbt;
        if (instance instanceof PokeBagCapability)
        {
            PokeBagCapability cap = (PokeBagCapability) instance;
            cap.deserializeNBT(compound);
        }
    }
}
